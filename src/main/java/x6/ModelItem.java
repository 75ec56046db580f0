package x6;

import eu.davidea.flexibleadapter.items.IHolder;

/** An item that holds a model object. */
public interface ModelItem<Model> extends IHolder<Model> {
}
