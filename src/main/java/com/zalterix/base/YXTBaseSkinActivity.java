package com.zalterix.base;

/**
 * The skin-aware base screen: YXTBaseActivity already follows the skin (status bar colour from
 * skin-support), so this is that screen under the name the live SDK uses.
 */
public class YXTBaseSkinActivity extends YXTBaseActivity {
}
