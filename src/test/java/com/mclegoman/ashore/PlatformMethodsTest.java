package com.mclegoman.ashore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PlatformMethodsTest {
    @Test
    void eachBuildNamesItsOwnLoader() throws Exception {
        for (String build : new String[] {"fabric", "quilt", "neoforge"}) {
            Class<?> methods = Class.forName(build + ".architectury_inject_ashore_common_98ec1992053a400a96e3b8e6d77afc1a_4ce69c4b6b0cc60a793b242fe06b49bef7b3ff760f74bd725b4d3c0ba20a1122ashorecommon110devjar.PlatformMethods");
            assertEquals(build, methods.getMethod("getCurrentTarget").invoke(null));
        }
    }
}
