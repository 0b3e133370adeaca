package com.garvania.garvania.emojiremove;

/**
 * Strips emoji from text that ends up in file names and links.
 */
public class EmojiRemove {

    /**
     * Removes pictographs and symbols, skin tones, variation selectors, joiners and keycaps.
     * Letters, digits, spaces and punctuation such as '/' and '#' stay.
     */
    public static String removeEmoji(String text) {
        return text.replaceAll("[\\p{So}\\x{1F3FB}-\\x{1F3FF}\\x{FE0E}\\x{FE0F}\\x{200D}\\x{20E3}]", "");
    }
}
