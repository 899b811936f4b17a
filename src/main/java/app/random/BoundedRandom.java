/*
 * Adapts a subclass-supplied java.util.Random to RandomSource, taking nextBounded(n) as the top n
 * bits of nextInt.
 */
package app.random;

import java.util.Random;

public abstract class BoundedRandom extends RandomSource
{
   public abstract Random  getRandom();

   @Override
   public int  nextInt()
   { return(getRandom().nextInt());
   }

   @Override
   public int  nextBounded(int n)
   { return(BitOps.highBits(getRandom().nextInt(),n));
   }
}
