package com.zalterix.sdk.upgrade;

/**
 * FileProvider 子类
 */
public class FileProvider extends androidx.core.content.FileProvider {
}
