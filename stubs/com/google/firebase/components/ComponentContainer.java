// Stand-in for Firebase's ComponentContainer: what a component factory is handed (no component here asks it for more).
package com.google.firebase.components;

public interface ComponentContainer {
}
