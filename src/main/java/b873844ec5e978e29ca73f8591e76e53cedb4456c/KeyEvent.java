package b873844ec5e978e29ca73f8591e76e53cedb4456c;

public class KeyEvent extends Event {
   private int key;

   public KeyEvent(int key) {
      this.key = key;
   }

   public int getKey() {
      return this.key;
   }
}
