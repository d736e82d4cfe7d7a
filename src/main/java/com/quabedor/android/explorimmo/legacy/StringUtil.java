package com.quabedor.android.explorimmo.legacy;

import java.util.List;

public final class StringUtil {
    private StringUtil() {
    }

    public interface StringTransformer {
        String transformString(String in);
    }

    /**
     * Appends the items to builder with separator between them: ["a", "b"] and "," give "a,b".
     */
    public static void appendStringListSeparatedByStringToStringBuilder(List<String> items, String separator, StringBuilder builder) {
        appendStringListSeparatedByStringToStringBuilder(items, separator, builder, null);
    }

    /**
     * The same, each item passed through transformer first when there is one.
     */
    public static void appendStringListSeparatedByStringToStringBuilder(List<String> items, String separator, StringBuilder builder, StringTransformer transformer) {
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) builder.append(separator);
            builder.append(transformer == null ? items.get(i) : transformer.transformString(items.get(i)));
        }
    }
}
