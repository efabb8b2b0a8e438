/*
 * An empty class: it holds no fields, so it carries no data.
 */
package com.selvono.entity;

public class HomeLiveItemEntity {
}
