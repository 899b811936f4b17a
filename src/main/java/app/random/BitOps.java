package app.random;

public abstract class BitOps
{
   // Returns the upper n bits of x, or 0 when n is 0.
   public static final int  highBits(int x,int n)
   { return(x>>>(32-n)&-n>>31);
   }
}
