// Stand-in for Glide's request-manager fragment; the app only prints it.
package com.bumptech.glide.manager;

public class RequestManagerFragment {
}
