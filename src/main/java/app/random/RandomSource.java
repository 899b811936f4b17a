package app.random;

/**
 * A source of random ints: any int, or one of n random bits.
 */
public abstract class RandomSource
{
   public abstract int  nextInt();

   public abstract int  nextBounded(int n);
}
