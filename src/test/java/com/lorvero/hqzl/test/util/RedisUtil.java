/*
 * Wraps one static Jedis connection created when the class loads, so every call shares it. Setting
 * a key deletes any old value first.
 */
package com.lorvero.hqzl.test.util;

import redis.clients.jedis.Jedis;

/**
 * description: 操作Redis
 */
public class RedisUtil {

    private static final String redisAddress = "localhost";
    private static final Jedis jedis = new Jedis(redisAddress);

    public static Object getRedisValue(String key){
        return jedis.get(key);
    }

    public static void setRedisValue(String key, String value){
        jedis.del(key);
        jedis.set(key, value);
    }
}
