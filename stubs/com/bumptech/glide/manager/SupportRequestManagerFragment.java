// Stand-in for Glide's support request-manager fragment; the app only prints it.
package com.bumptech.glide.manager;

public class SupportRequestManagerFragment {
}
