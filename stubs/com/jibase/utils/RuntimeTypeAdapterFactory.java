/*
 * Stand-in for com.jibase.utils.RuntimeTypeAdapterFactory (a helper library that is not served):
 * reads and writes a polymorphic base type as JSON objects whose type field names the subtype.
 */
package com.jibase.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final Class<?> baseType;
    private final String typeFieldName;
    private final boolean maintainType;
    /** Subtype read when the type field is missing or unknown; null makes that an error. */
    private final Class<? extends T> defaultType;
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();

    public RuntimeTypeAdapterFactory(Class<?> baseType, String typeFieldName, boolean maintainType,
                                     Class<? extends T> defaultType) {
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
        this.maintainType = maintainType;
        this.defaultType = defaultType;
    }

    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        if (subtypeToLabel.containsKey(type) || labelToSubtype.containsKey(label)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        if (type.getRawType() != baseType) {
            return null;
        }
        final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        final TypeAdapter<?> defaultDelegate =
                defaultType != null ? gson.getDelegateAdapter(this, TypeToken.get(defaultType)) : null;
        return new TypeAdapter<R>() {
            @Override
            public R read(JsonReader in) throws IOException {
                JsonElement element = elementAdapter.read(in);
                if (element == null || element.isJsonNull()) {
                    return null;
                }
                JsonElement labelElement = maintainType
                        ? element.getAsJsonObject().get(typeFieldName)
                        : element.getAsJsonObject().remove(typeFieldName);
                TypeAdapter<?> delegate = labelElement != null ? labelToDelegate.get(labelElement.getAsString()) : null;
                if (delegate == null) {
                    delegate = defaultDelegate;
                }
                if (delegate == null) {
                    throw new JsonParseException("cannot deserialize " + baseType + " with type field "
                            + labelElement + "; did you forget to register a subtype?");
                }
                @SuppressWarnings("unchecked")
                R result = (R) delegate.fromJsonTree(element);
                return result;
            }

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                Class<?> srcType = value.getClass();
                String label = subtypeToLabel.get(srcType);
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(srcType);
                if (delegate == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                            + "; did you forget to register a subtype?");
                }
                JsonObject jsonObject = delegate.toJsonTree(value).getAsJsonObject();
                if (maintainType) {
                    elementAdapter.write(out, jsonObject);
                    return;
                }
                JsonObject clone = new JsonObject();
                clone.add(typeFieldName, new JsonPrimitive(label));
                for (Map.Entry<String, JsonElement> e : jsonObject.entrySet()) {
                    clone.add(e.getKey(), e.getValue());
                }
                elementAdapter.write(out, clone);
            }
        }.nullSafe();
    }
}
