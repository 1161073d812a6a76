/*
 * Uses reflection to check the id constants in R's nested classes, and runs the ResourceId example
 * as a child process. The first test needs every id to have top byte 0x7f, all ids of one nested
 * class to share one second byte used by no other class, and no id to repeat. The second passes
 * only a type and expects the usage line and exit code 1.
 */
package com.netease.mpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RTest {

    @Test
    public void everyIdLiesInItsOwnTypeRangeAndNoIdRepeats() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        Map<Integer, String> idOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name + " is outside package 0x7f", 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the class's byte; an id of 0x7f030001 gives 0x03.
                    typeByte = (id >> 16) & 0xff;
                    String other = typeOwners.put(typeByte, type.getSimpleName());
                    assertTrue(name + " shares its type byte with " + other, other == null);
                }
                assertEquals(name + " is outside its type's range", typeByte.intValue(), (id >> 16) & 0xff);
                String other = idOwners.put(id, name);
                assertTrue(name + " repeats the id of " + other, other == null);
            }
        }
        // A nested class with no fields claims no byte and is not counted.
        assertEquals(10, typeOwners.size());
    }

    @Test
    public void exampleWithoutNameSaysHowToRunIt() throws Exception {
        Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", "target/classes", "examples/ResourceId.java", "layout").start();
        BufferedReader err = new BufferedReader(new InputStreamReader(run.getErrorStream()));
        assertEquals("usage: ResourceId TYPE NAME", err.readLine());
        assertEquals(1, run.waitFor());
    }
}
