// Stand-in for Glide's engine job factory: the disk-cache, source, unlimited-source and animation executors,
// the job listener, the resource listener and the job pool, read by callers that cast each to its own type.
package androidx.appcompat.widget;

public class j0_2 {
    public Object aux;
    public Object Ahx;
    public Object ahx;
    public Object YhZ;
    public Object YhXde;
    public Object YJN;
    public Object YJMde;
}
