/*
 * Wraps a JSON object whose "list" key holds quotes, each with the quote text, its author and a
 * string key, bound to fields by Gson annotations.
 */
package app.diary.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuoteList {

    @SerializedName("list")
    private List<Quote> items;

    /**
     * Returns null when no "list" key was read or set.
     */
    public List<Quote> getItems() {
        return items;
    }

    public void setItems(List<Quote> items) {
        this.items = items;
    }

    /**
     * The class is static, so Gson can create it on its own; a non-static inner class would need
     * an outer instance.
     */
    public static class Quote {

        @SerializedName("author")
        private String author;

        @SerializedName("key")
        private String key;

        @SerializedName("quote")
        private String quote;

        public String getAuthor() {
            return author;
        }

        public String getKey() {
            return key;
        }

        public String getQuote() {
            return quote;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setQuote(String quote) {
            this.quote = quote;
        }
    }
}
