/*
 * Single-method contract that lets callers ask a fragment to refresh itself through autoRefresh.
 */
package com.selvono.kaoyanzhijia.examination.core;

public interface RefreshFragment {
    void autoRefresh();
}
