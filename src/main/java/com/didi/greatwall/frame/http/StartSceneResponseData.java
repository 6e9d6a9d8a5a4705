/*
 * Holds the parsed start-scene data: business code, scene name and the ordered components, each of
 * which carries only a component id.
 */
package com.didi.greatwall.frame.http;

import java.util.ArrayList;
import java.util.List;

/**
 * A started scene: its business code, name and components in the order they run.
 */
public class StartSceneResponseData {

    int code;

    String scene;

    /**
     * Starts empty instead of null, so a reply without components gives BrickManager an empty
     * iterator, and its flow ends at once with code 0.
     */
    List<ComponentInfo> components = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public String getScene() {
        return scene;
    }

    public List<ComponentInfo> getComponents() {
        return components;
    }

    public static class ComponentInfo {

        String componentId;

        public String getComponentId() {
            return componentId;
        }
    }

    @Override
    public String toString() {
        // Prints only how many components there are, not their ids.
        return "{code=" + code + ", scene=" + scene + ", components=" + components.size() + "}";
    }
}
