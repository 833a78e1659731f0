package app.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Marks numbers and fixed words for highlighting by wrapping them in *| and |*.
 */
public class TextFormatter {

    /**
     * Patterns run in this order, longest first, so a percentage like 5% is wrapped whole before
     * the bare-digit pattern reaches it.
     */
    private static String[] keywords = {
            "\\d+[.]\\d+%",
            "\\d+%",

            "\\d+[.]\\d+",
            "\\d+"
    };

    public static String highlightKeywords(String input) {
        for(String keyword : keywords) {
            input = wrapMatches(input, keyword);
        }

        // Add harcoded words to highlight
        input = input.replace("Chills", "*|Chills|*");
        input = input.replace("Chilled", "*|Chilled|*");
        input = input.replace("Pierces", "*|Pierces|*");
        input = input.replace("Frozen", "*|Frozen|*");
        input = input.replace("Freezing", "*|Freezing|*");
        input = input.replace("Freezes", "*|Freezes|*");
        input = input.replaceAll("Freeze\\b", "*|Freeze|*");
        input = input.replace("one-handed weapon", "*|one-handed weapon|*");
        input = input.replace("two-handed weapon", "*|two-handed weapon|*");

        return input;
    }

    private static String wrapMatches(String currentResult, String expression) {
        String result = currentResult;

        Pattern regexPattern = Pattern.compile(expression);
        Matcher regexMatcher = regexPattern.matcher(currentResult);

        // Matches are found in the unmodified input but spliced into result. Each earlier wrap
        // adds 4 characters. Example: in "5% and 10%", "10%" sits at 7 to 10, and after "*|5%|*"
        // it sits at 11 to 14.
        int substringRangeOffset = 0;
        // A match that follows | or is followed by | or % is skipped and does not add to the offset.
        // A number an earlier pass already wrapped, like the 5 in *|5%|* or the 8 in *|8.5|*, is
        // not wrapped again.
        while (regexMatcher.find()) {
            //Prevent double highlighting keywords with stupid RegEx
            if ((regexMatcher.start() > 0 && currentResult.charAt(regexMatcher.start() - 1) == '|') ||
                    regexMatcher.end() < currentResult.length() &&
                    (currentResult.charAt(regexMatcher.end()) == '|' ||
                    currentResult.charAt(regexMatcher.end()) == '%' ||
                    currentResult.charAt(regexMatcher.end()) == 'n')) {
                continue;
            }

            String currentWord = currentResult.substring(regexMatcher.start(), regexMatcher.end());
            // Wrap keyword in delimeters *| |*
            String temp = "*|" + currentWord + "|*";

            int start = regexMatcher.start() + (substringRangeOffset * 4);
            int end = regexMatcher.end() + (substringRangeOffset * 4);
            result = result.substring(0, start) + temp + result.substring(end);
            substringRangeOffset++;
        }

        return result;
    }

    /**
     * Wraps decimals first, then whole numbers, with the same skip rule.
     */
    public static String highlightNumbers(String input) {
        input = wrapMatches(input, "\\d+[.]\\d+");
        input = wrapMatches(input, "\\d+");

        return input;
    }
}
