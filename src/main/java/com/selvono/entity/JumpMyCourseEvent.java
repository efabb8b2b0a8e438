package com.selvono.entity;

/**
 * event 公共的entity
 */
public class JumpMyCourseEvent {
}
