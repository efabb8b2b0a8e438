/*
 * Converts SparseArray values to and from JSON objects, handing each value to an internal Gson for
 * the value class passed to the constructor.
 */
package com.selvono.kaoyanzhijia.combiz.utils;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for SparseArray<T>: a JSON object whose names are the int keys.
 */
public class SparseArrayTypeAdapter<T> extends TypeAdapter<SparseArray<T>> {
    private final Gson mGson = new Gson();
    private final Class<T> mValueClass;

    public SparseArrayTypeAdapter(Class<T> valueClass) {
        mValueClass = valueClass;
    }

    @Override
    public void write(JsonWriter out, SparseArray<T> array) throws IOException {
        if (array == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        for (int i = 0; i < array.size(); i++) {
            // JSON names are strings, so each int key is written as its decimal text, e.g. key 7
            // becomes "7".
            out.name(String.valueOf(array.keyAt(i)));
            mGson.toJson(array.valueAt(i), mValueClass, out);
        }
        out.endObject();
    }

    @Override
    public SparseArray<T> read(JsonReader in) throws IOException {
        // A JSON null reads back as a null SparseArray, the same value write turns into null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        SparseArray<T> array = new SparseArray<>();
        in.beginObject();
        while (in.hasNext()) {
            // A name that is not an integer makes parseInt throw NumberFormatException; a repeated
            // name keeps its last value, because put overwrites.
            int key = Integer.parseInt(in.nextName());
            T value = mGson.fromJson(in, mValueClass);
            array.put(key, value);
        }
        in.endObject();
        return array;
    }
}
