package com.youyi.yyviewsdklibrary;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stand-in for the yyviewsdk library: a JSON array read into a list with Gson.
 */
public class ArrayGson {
    public <T> List<T> fromJsonList(String json, Class<T> cls) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
