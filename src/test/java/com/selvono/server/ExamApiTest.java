package com.selvono.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The scoring rule of the stand-in exam API: chosen options against the stored answer. */
public class ExamApiTest {
    @Test
    public void answerIsRightOnlyWithExactlyTheStoredOptionsInAnyOrder() {
        ExamApi.Question q = new ExamApi.Question();
        q.isAsr = "A,C";
        assertTrue(ExamApi.right(q, "C,A"));
        assertTrue(ExamApi.right(q, "A，C"));
        assertFalse(ExamApi.right(q, "A"));
        assertFalse(ExamApi.right(q, "A,B,C"));
        assertFalse(ExamApi.right(q, null));
    }
}
