/*
 * Wraps a JSON object whose "list" key holds entries, each with a string id, a name and a lock
 * flag, bound to fields through Gson annotations.
 */
package app.diary.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LockList {

    @SerializedName("list")
    private List<LockItem> items;

    /**
     * Returns null, not an empty list, when no "list" key was read or set.
     */
    public List<LockItem> getItems() {
        return items;
    }

    public void setItems(List<LockItem> items) {
        this.items = items;
    }

    /**
     * The class is static nested, so Gson can create entries without an enclosing LockList
     * instance.
     */
    public static class LockItem {

        @SerializedName("id")
        private String id;

        @SerializedName("isLock")
        private boolean isLock;

        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isLock() {
            return isLock;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLock(boolean lock) {
            isLock = lock;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
