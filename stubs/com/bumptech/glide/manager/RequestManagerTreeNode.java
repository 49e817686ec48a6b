// Stand-in for Glide's request-manager tree node; the app declares none of its methods.
package com.bumptech.glide.manager;

public interface RequestManagerTreeNode {
}
