package eu.beldazo.models;

import android.util.SparseArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads back a SparseArray that a plain Gson wrote: its own fields, the keys in mKeys, the values in
 * mValues and the number of used slots in mSize.
 */
public class SparseArrayTypeAdapter<T> implements JsonDeserializer<SparseArray<T>> {
    private final Class<T> valueClass;

    public SparseArrayTypeAdapter(Class<T> valueClass) {
        this.valueClass = valueClass;
    }

    @Override
    public SparseArray<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject object = json.getAsJsonObject();
        JsonArray keys = object.getAsJsonArray("mKeys");
        JsonArray values = object.getAsJsonArray("mValues");
        int size = object.get("mSize").getAsInt();
        SparseArray<T> array = new SparseArray<>(size);
        for (int i = 0; i < size; i++) {
            JsonElement value = values.get(i);
            // A removed entry not yet compacted away holds SparseArray's DELETED marker, written as {}.
            if (!(value.isJsonObject() && value.getAsJsonObject().size() == 0)) {
                array.put(keys.get(i).getAsInt(), context.deserialize(value, valueClass));
            }
        }
        return array;
    }
}
