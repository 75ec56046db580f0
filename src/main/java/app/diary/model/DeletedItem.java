/*
 * Holds a deletion record made of an id, a DeletedType and a long time value.
 */
package app.diary.model;

import app.diary.model.DeletedType;

public class DeletedItem {

    private long id;
    private long typeCreatedTime;
    private DeletedType type;

    public DeletedItem() {
    }

    /**
     * The id starts at 0 and keeps that value until setId assigns another.
     */
    public DeletedItem(long typeCreatedTime, DeletedType type) {
        this.id = 0;
        this.typeCreatedTime = typeCreatedTime;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public DeletedType getType() {
        return type;
    }

    public long getTypeCreatedTime() {
        return typeCreatedTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(DeletedType type) {
        this.type = type;
    }

    public void setTypeCreatedTime(long typeCreatedTime) {
        this.typeCreatedTime = typeCreatedTime;
    }
}
