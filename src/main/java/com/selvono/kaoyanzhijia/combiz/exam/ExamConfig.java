/*
 * Exam-module constants: an API base URL built from the host, an image host, and a log flag.
 */
package com.selvono.kaoyanzhijia.combiz.exam;

@SuppressWarnings("ALL")
public interface ExamConfig {

    String HOST_URL = "http://question.sample-host.example";
    String BASE_URL = HOST_URL + "/app/";
    String BASE_IMG_URL = "http://img.sample-host.example";
    boolean isShowLog = true;
}
