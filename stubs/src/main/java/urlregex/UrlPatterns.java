// Stand-in: the twitter-text Regex name (renamed) whose patterns tweet.composer reads; nothing runs it.
package urlregex;

import java.util.regex.Pattern;

public final class UrlPatterns {
    public static Pattern URL;
    public static Pattern INVALID_PRECEDING_CHARS;
    public static Pattern TRIMMED_URL;
}
