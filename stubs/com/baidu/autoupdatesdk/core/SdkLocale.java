// Stands in for the update SDK's core.SdkLocale (not in the tree): the locale its utils use to
// upper-case hex text and to parse numbers.
package com.baidu.autoupdatesdk.core;

import java.util.Locale;

public class SdkLocale {
    public static final Locale locale = Locale.ENGLISH;
}
