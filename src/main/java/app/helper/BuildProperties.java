package app.helper;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BuildProperties {
    public final Properties props;

    public BuildProperties() throws IOException {
        props = new Properties();
        try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            props.load(in);
        }
    }

    public static BuildProperties loadInstance() throws IOException {
        return new BuildProperties();
    }

    public boolean hasKey(final Object key) {
        return props.containsKey(key);
    }

    public boolean hasValue(final Object value) {
        return props.containsValue(value);
    }

    // Returns a Set view of the mappings contained in this Hashtable.
    public Set<Map.Entry<Object, Object>> entries() {
        return props.entrySet();
    }

    //Searches for the property with the specified key in this property list.
    public String getProperty(final String key) {
        return props.getProperty(key);
    }

    public String getProperty(final String key, final String defaultValue) {
        return props.getProperty(key, defaultValue);
    }

    public boolean isEmpty() {
        return props.isEmpty();
    }

    //Returns a Set view of the keys contained in this property list.
    public Set<Object> keys() {
        return props.keySet();
    }

    //Returns an enumeration of all the keys in this property list
    public Enumeration<Object> keyEnumeration() {
        return props.keys();
    }

    public int size() {
        return props.size();
    }

    public Collection<Object> values() {
        return props.values();
    }
}
