package com.selvono.kaoyanzhijia.examination;

/**
 * Binding variable ids of the exam module; the same values as the combiz and comsdk BR.
 */
public class BR {
  /**
   * The values match DataBinderMapperImpl's BR_NAMES order; change both together.
   */
  public static final int _all = 0;

  public static final int config = 6;

  public static final int data = 4;

  public static final int fragment = 2;

  public static final int item = 1;

  public static final int presenter = 3;

  public static final int vm = 5;
}
