// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

public class m9 {
    public String g;
    public String i;
    public String j;
    public int f;
    public float p;
    public int n;
    public int o;
}
