/*
 * The Theories runner calls testMethod with every name and age pairing, four in all. The
 * assumption skips age 10, so only the two age-20 lines print.
 */
package com.lorvero.hqzl.test.base;

import org.junit.Assume;
import org.junit.experimental.theories.DataPoints;
import org.junit.experimental.theories.Theories;
import org.junit.experimental.theories.Theory;
import org.junit.runner.RunWith;

@RunWith(Theories.class)
public class TheoriesClassTest {

    @DataPoints
    public static String[] names = new String[]{"Tony", "Jim"};

    @DataPoints
    public static int[] age = new int[]{10, 20};


    @Theory
    public void testMethod(String name, int age) {
        Assume.assumeTrue(age > 15);
        System.out.println(String.format("%s's age is %s", name, age));
    }
}
