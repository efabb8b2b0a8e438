/*
 * Writing the same key twice must leave the second value, so a read returns the latest write.
 */
package com.lorvero.hqzl.test.util;

import org.junit.Assert;
import org.junit.Test;

public class RedisUtilTest {

    @Test
    public void setThenGetOverwritesTheKey() {
        RedisUtil.setRedisValue("redis-util-test", "first");
        RedisUtil.setRedisValue("redis-util-test", "second");
        Assert.assertEquals("second", RedisUtil.getRedisValue("redis-util-test"));
    }
}
