/*
 * Checks that the shared AnswerModeConfig instance, once init is given a mode, reports that mode's
 * submit, countdown, report and data-name settings. One instance is re-initialized three times in
 * a row, so each group of asserts reads the state left by the init just before it.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The per-mode rules the answer screen and the AnswerParm modes rest on. */
public class AnswerModeConfigTest {
    /**
     * getInstance hands back one shared object, so the three init calls below must each replace
     * the previous mode's settings.
     */
    private final AnswerModeConfig config = AnswerModeConfig.getInstance();

    @Test
    public void examModesSubmitAndCountDownWhileListsOnlyReview() {
        config.init(AnswerModeConfig.MODE_MOCK_EXAM);
        assertTrue(config.hasCommitFunc());
        assertTrue(config.isConutDown());
        assertEquals(AnswerModeConfig.DATA_NAME_TOSTARTEXAM, config.getDataName());
        // Only commit and data name are checked for the wrong-question mode; its countdown is left
        // unasserted.
        config.init(AnswerModeConfig.MODE_WRONG);
        assertFalse(config.hasCommitFunc());
        assertEquals(AnswerModeConfig.DATA_NAME_GETLOOKERRORQSTLIST, config.getDataName());
        config.init(AnswerModeConfig.MODE_REPORT);
        assertTrue(config.isReportMode());
        assertEquals(AnswerModeConfig.DATA_NAME_EXAMPARSE, config.getDataName());
    }
}
