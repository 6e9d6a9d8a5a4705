/*
 * Describes a class exposed to scripts under a module name and finds its public methods by the
 * names in their JsMethod annotations. The name-to-method map is built on the first call to
 * findMethod or getMethodNames and then reused, so both always see the same scan.
 */
package com.didi.onehybrid.thirtysevenbpltqqr;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class ExportedModule {
    private Map<String, Method> methodMap;
    private String name;
    private Class targetClass;

    public ExportedModule(String name, Class targetClass) {
        this.name = name;
        this.targetClass = targetClass;
    }

    public String getName() {
        return this.name;
    }

    public Class getTargetClass() {
        return this.targetClass;
    }

    public Method findMethod(String methodName) {
        if (this.methodMap == null) {
            this.methodMap = buildMethodMap();
        }
        // Returns null when no annotated method has the requested name.
        return this.methodMap.get(methodName);
    }

    public JSONArray getMethodNames() {
        JSONArray ret = new JSONArray();
        if (this.methodMap == null) {
            this.methodMap = buildMethodMap();
        }
        for (String name : this.methodMap.keySet()) {
            ret.put(name);
        }
        return ret;
    }

    // Maps every name declared in a method's JsMethod annotation to that method.
    private Map<String, Method> buildMethodMap() {
        Map<String, Method> ret = new HashMap<>();
        Method[] methods = this.targetClass.getMethods();
        for (Method method : methods) {
            JsMethod jsMethod = method.getAnnotation(JsMethod.class);
            if (jsMethod != null) {
                // Names are not checked for duplicates, so when two methods share a name, the one
                // that comes later in getMethods order replaces the earlier one.
                for (String name : jsMethod.value()) {
                    ret.put(name, method);
                }
            }
        }
        return ret;
    }
}
