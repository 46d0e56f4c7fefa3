/*
 * Parses template text once into an ordered list of literal pieces and token names, then renders
 * by walking that list and substituting each token's current value from a map. replace changes
 * that map in place, so later renders and later getTokens calls see the new values.
 */
package text.template.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A parsed text template whose {@code ${name}} tokens can be given values. A token without a value
 * renders as it was written in the template.
 */
public final class TokenPresentation {
    private static final String TOKEN_START = "${";
    private static final String TOKEN_END = "}";

    /** Literal text and token names in template order; tokens are the entries of tokenAt. */
    private final List<String> parts;
    /**
     * Parallel to parts and of the same size: true marks a token name, false a literal.
     */
    private final List<Boolean> tokenAt;
    /**
     * Keyed by token name in order of first appearance; a name used twice has one entry, so one
     * replace changes both places.
     */
    private final Map<String, String> tokens;
    private final boolean replaceable;

    private TokenPresentation(List<String> parts, List<Boolean> tokenAt, boolean replaceable) {
        this.parts = parts;
        this.tokenAt = tokenAt;
        this.replaceable = replaceable;
        this.tokens = new LinkedHashMap<>();
        for (int i = 0; i < parts.size(); i++) {
            if (tokenAt.get(i)) {
                // Seeding each token with its written form makes an unreplaced token render
                // unchanged.
                tokens.put(parts.get(i), TOKEN_START + parts.get(i) + TOKEN_END);
            }
        }
    }

    /**
     * Token names in order of first appearance, each with the text it currently renders as.
     */
    public Map<String, String> getTokens() {
        // A copy, so a map returned earlier does not change after replace.
        return Collections.unmodifiableMap(new LinkedHashMap<>(tokens));
    }

    /**
     * Sets the text every occurrence of the token renders as. Unknown tokens are ignored.
     */
    public void replace(String token, String value) {
        // This check comes first, so a name the template lacks also throws here.
        if (!replaceable) {
            throw new IllegalStateException("Template was built without replaceable tokens");
        }
        if (tokens.containsKey(token)) {
            tokens.put(token, value);
        }
    }

    /**
     * The template text with each token in place of its current value.
     */
    public String render() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            // For example, parts ["Hi ", "name"] with name set to "world" render as "Hi world"; a
            // value set to null appends the text null.
            out.append(tokenAt.get(i) ? tokens.get(parts.get(i)) : parts.get(i));
        }
        return out.toString();
    }

    public static final class Builder {
        private boolean replaceable;

        public Builder setReplaceable(boolean replaceable) {
            this.replaceable = replaceable;
            return this;
        }

        /**
         * Reads the whole stream as the template. An opening {@code ${} without a closing brace is
         * kept as plain text.
         */
        public TokenPresentation build(InputStream input, Charset charset) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Reads to the end of the stream; the stream is left open for the caller to close.
            while ((read = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            String text = new String(bytes.toByteArray(), charset);

            List<String> parts = new ArrayList<>();
            List<Boolean> tokenAt = new ArrayList<>();
            int pos = 0;
            while (pos < text.length()) {
                int start = text.indexOf(TOKEN_START, pos);
                // The closing brace is searched only after the ${, so "}${a}" gives the literal
                // "}" and then token a.
                int end = start < 0 ? -1 : text.indexOf(TOKEN_END, start + TOKEN_START.length());
                // For example, "Hi ${name}, ${x" gives "Hi ", then token name, then ", ${x" as
                // plain text, since that last ${ has no closing brace.
                if (start < 0 || end < 0) {
                    parts.add(text.substring(pos));
                    tokenAt.add(false);
                    break;
                }
                if (start > pos) {
                    parts.add(text.substring(pos, start));
                    tokenAt.add(false);
                }
                // The name runs up to the first }, so "${}" gives an empty name and "${a${b}"
                // gives the name a${b.
                parts.add(text.substring(start + TOKEN_START.length(), end));
                tokenAt.add(true);
                pos = end + TOKEN_END.length();
            }
            return new TokenPresentation(parts, tokenAt, replaceable);
        }
    }
}
