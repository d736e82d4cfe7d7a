/*
 * Returns text prefixes through anchored regexes: firstWord takes the leading non-spaces and
 * leadingDigits the leading digits, so "12b rue" gives "12b" and "12". Both patterns may match
 * nothing and then yield an empty string.
 */
package app.util;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class TextPrefixExtractor {

    public static final TextPrefixExtractor INSTANCE;

    static {
        TextPrefixExtractor textPrefixExtractor = new TextPrefixExtractor();
        INSTANCE = textPrefixExtractor;
    }

    public final String firstWord(String text) {
        MatchResult match = new Regex("^\\S*").find(text, 0);
        return match.getValue();
    }

    public final String leadingDigits(String text) {
        MatchResult match = new Regex("^\\d*").find(text, 0);
        return match.getValue();
    }
}
