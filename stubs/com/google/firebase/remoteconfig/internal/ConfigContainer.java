// Stand-in for Remote Config's fetched-config container (only cast to).
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
