package bitmatrix;

/**
 * A 2D representation of binary data.
 */
public  final class BitMatrix {

  /**
   * Indexed as bits[y][x], so rows follow height and columns follow width.
   */
  public final byte[][] bits;
  public final int width;
  public final int height;

  /** Creates an empty BitMatrix of the given size. */
  public BitMatrix(int width, int height) {
    this.bits = new byte[height][width];
    this.width = width;
    this.height = height;
  }



  public byte get(int x, int y) {
    return bits[y][x];
  }

  /** Sets the given bit to the specified value. */
  public void set(int x, int y, int value) {
    bits[y][x]= (byte) value;
  }

  /** Sets the given boolean value of the field. */
  public void setBit(int x, int y, boolean value) {
    bits[y][x]= (byte)( value ?1:0);
  }


  @Override
  public String toString() {
    // Reserves two chars per cell plus two, e.g. 3x2 gives 2*3*2+2 = 14.
    StringBuilder stringBuilder = new StringBuilder(2 * width * height + 2);
    for (int i = 0; i<height; i++) {
      byte[] row = bits[i];
      for (int j = 0; j<width; j++) {
        switch (row[j]) {
          case 0: stringBuilder.append(" 0"); break;
          case 1: stringBuilder.append(" 1"); break;
          // Cells holding anything but 0 or 1 print as blank.
          default: stringBuilder.append("  "); break;
        }
      }
      stringBuilder.append('\n');
    }
    return stringBuilder.toString();
  }
}
