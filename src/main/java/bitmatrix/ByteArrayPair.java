package bitmatrix;

/**
 * An immutable pair of byte arrays.
 */
public final class ByteArrayPair {

  /**
   * Only the references are final; the arrays are stored as passed.
   */
  public final byte[] first;
  public final byte[] second;

  public ByteArrayPair(byte[] first, byte[] second) {
      this.first = first;
      this.second = second;
  }
}
