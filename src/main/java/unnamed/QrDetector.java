/*
 * Serves two unrelated roles through one set of fields. As a detector, a constructor stores a
 * BitMatrix and a start square around (x, y); detectCorners then widens that square with hasBlackRun
 * scans and probes each corner diagonally with sampleLineEdge. As a header parser,
 * parseFrameHeader overwrites the same fields with format, version, rate, frame size, channels,
 * bitrate and samples per frame. Because the roles share fields, an instance should serve one of
 * them only: detectCorners casts imageOrFormat to BitMatrix, which no longer holds after a
 * successful parse.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

/**
 * Grows a rectangle outwards from a starting square of a bit grid until its borders are white,
 * then finds the corner points inside it. The same fields also take the values of a 32-bit
 * frame header read by {@link #parseFrameHeader(int)}.
 */
public class QrDetector {
  /**
   * A BitMatrix for detection, or an entry of MpegAudioTables.MIME_TYPES after a parse.
   */
  public Object imageOrFormat;
  public int heightOrVersion;
  public int widthOrFrameSize;
  public int leftOrSampleRate;
  /**
   * Right edge, or a channel count of 1 or 2.
   */
  public int rightOrChannels;
  public int bottomOrBitrate;
  /**
   * Top edge, or samples per frame: 384, 576 or 1152.
   */
  public int topOrSamplesPerFrame;

  /**
   * Starts from a 10-wide square at the grid centre; for example, a 100x80 grid gives left 45,
   * right 55, top 35 and bottom 45.
   */
  public QrDetector(BitMatrix image) throws NotFoundException {
    this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
  }

  public QrDetector() {
  }

  public QrDetector(BitMatrix image, int size, int x, int y) throws NotFoundException {
    this.imageOrFormat = image;
    int height = this.heightOrVersion = image.getHeight();
    int width = this.widthOrFrameSize = image.getWidth();
    // An odd size loses one pixel: size 7 gives halfsize 3, a square 6 wide.
    int halfsize = size / 2;
    int left = this.leftOrSampleRate = x - halfsize;
    int right = this.rightOrChannels = x + halfsize;
    int top = this.topOrSamplesPerFrame = y - halfsize;
    int bottom = this.bottomOrBitrate = y + halfsize;
    // The start square must lie fully inside the grid, with bottom at most height-1 and right at
    // most width-1; otherwise construction fails.
    if (top < 0 || left < 0 || bottom >= height || right >= width) {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  /**
   * Fields change only when the header passes every check below, and true is then returned.
   */
  public boolean parseFrameHeader(int frameHeader) {
    // ~0x1fffff equals -2097152, so this requires the top 11 bits to be all set.
    if ((frameHeader & ~0x1fffff) == -2097152) {
      int version = (frameHeader >>> 19) & 3;
      if (version != 1) {
        // The layer is 1 to 3 past this check, and MIME_TYPES is indexed by 3 - layer, so layer 3
        // uses entry 0.
        int layer = (frameHeader >>> 17) & 3;
        if (layer != 0) {
          int bitrateIndex = (frameHeader >>> 12) & 15;
          // Rejecting 0 and 15 keeps bitrateIndex - 1 within 0 to 13 for the table lookups.
          if (bitrateIndex != 0 && bitrateIndex != 15) {
            int sampleRateIndex = (frameHeader >>> 10) & 3;
            if (sampleRateIndex != 3) {
              this.heightOrVersion = version;
              this.imageOrFormat = MpegAudioTables.MIME_TYPES[3 - layer];
              int sampleRate = MpegAudioTables.SAMPLING_RATES[sampleRateIndex];
              this.leftOrSampleRate = sampleRate;
              // Version 3 keeps the table rate, version 2 halves it and version 0 quarters it; for
              // example, 44100 becomes 22050 or 11025.
              if (version == 2) {
                this.leftOrSampleRate = sampleRate / 2;
              } else if (version == 0) {
                this.leftOrSampleRate = sampleRate / 4;
              }
              int padding = (frameHeader >>> 9) & 1;
              // Layer 3 gives 384 and layer 2 gives 1152; layer 1 gives 1152 for version 3 and 576
              // otherwise.
              int samplesPerFrame = 1152;
              if (layer != 1) {
                if (layer != 2) {
                  if (layer != 3) {
                    UnsupportedOperations.unsupported();
                    return false;
                  }
                  samplesPerFrame = 384;
                }
              } else if (version != 3) {
                samplesPerFrame = 576;
              }
              this.topOrSamplesPerFrame = samplesPerFrame;
              if (layer == 3) {
                int bitrate;
                if (version == 3) {
                  bitrate = MpegAudioTables.BITRATES_V1_L1[bitrateIndex - 1];
                } else {
                  bitrate = MpegAudioTables.BITRATES_V2_L1[bitrateIndex - 1];
                }
                this.bottomOrBitrate = bitrate;
                // Padding is added before the multiplication by 4, so here it lengthens the frame
                // by 4 rather than 1.
                this.widthOrFrameSize = (bitrate * 12 / this.leftOrSampleRate + padding) * 4;
              } else if (version == 3) {
                int bitrate;
                if (layer == 2) {
                  bitrate = MpegAudioTables.BITRATES_V1_L2[bitrateIndex - 1];
                } else {
                  bitrate = MpegAudioTables.BITRATES_V1_L3[bitrateIndex - 1];
                }
                this.bottomOrBitrate = bitrate;
                // For example, bitrate 128000 at rate 44100 gives 18432000 / 44100 = 417 after
                // integer division, plus padding.
                this.widthOrFrameSize = bitrate * 144 / this.leftOrSampleRate + padding;
              } else {
                // For versions 0 and 2, layer 1 uses 72 instead of 144, halving the length for the
                // same bitrate and rate.
                int coefficient = layer == 1 ? 72 : 144;
                int bitrate = MpegAudioTables.BITRATES_V2[bitrateIndex - 1];
                this.bottomOrBitrate = bitrate;
                this.widthOrFrameSize = coefficient * bitrate / this.leftOrSampleRate + padding;
              }
              // Only the two kept bits matter, so the signed shift makes no difference.
              this.rightOrChannels = ((frameHeader >> 6) & 3) == 3 ? 1 : 2;
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * Finds the four corner points of the dark region around the starting square.
   *
   * @throws NotFoundException if the region reaches the image border or a corner is missing
   */
  public ResultPoint[] detectCorners() throws NotFoundException {
    int height = this.heightOrVersion;
    int width = this.widthOrFrameSize;
    int left = this.leftOrSampleRate;
    int right = this.rightOrChannels;
    int top = this.topOrSamplesPerFrame;
    int bottom = this.bottomOrBitrate;
    // sizeExceeded marks that a side hit the grid edge; each foundOn flag marks that its side has
    // met black at least once.
    boolean sizeExceeded = false;
    boolean foundOnRight = false;
    boolean foundOnBottom = false;
    boolean foundOnLeft = false;
    boolean foundOnTop = false;
    boolean foundOnBorder = true;
    // Sides grow in turn: right, bottom, left, top. Each scan spans the other axis's current
    // range, so one side's growth widens later scans. Rounds repeat until no side moves onto
    // black.
    while (foundOnBorder) {
      foundOnBorder = false;
      // Move the right border out while its column still holds black pixels.
      boolean rightResult = true;
      // Until the first black column is met, white columns are skipped as well; afterwards the
      // side stops at the first all-white column. For example, from right 55 with 55 white, 56 and
      // 57 black and 58 white, it ends at 58. Later rounds re-test the current column because
      // rightResult starts true.
      while ((rightResult || !foundOnRight) && right < width) {
        rightResult = hasBlackRun(top, bottom, right, false);
        if (rightResult) {
          right++;
          foundOnRight = true;
          foundOnBorder = true;
        } else if (!foundOnRight) {
          right++;
        }
      }
      // Reaching the edge on any side ends the search, and the method throws below.
      if (right >= width) {
        sizeExceeded = true;
        break;
      }
      // Move the bottom border down while its row still holds black pixels.
      boolean bottomResult = true;
      while ((bottomResult || !foundOnBottom) && bottom < height) {
        bottomResult = hasBlackRun(left, right, bottom, true);
        if (bottomResult) {
          bottom++;
          foundOnBottom = true;
          foundOnBorder = true;
        } else if (!foundOnBottom) {
          bottom++;
        }
      }
      if (bottom >= height) {
        sizeExceeded = true;
        break;
      }
      // Move the left border out while its column still holds black pixels.
      boolean leftResult = true;
      // left and top shrink toward 0, and these loops stop at -1, just as right and bottom stop at
      // width and height.
      while ((leftResult || !foundOnLeft) && left >= 0) {
        leftResult = hasBlackRun(top, bottom, left, false);
        if (leftResult) {
          left--;
          foundOnLeft = true;
          foundOnBorder = true;
        } else if (!foundOnLeft) {
          left--;
        }
      }
      if (left < 0) {
        sizeExceeded = true;
        break;
      }
      // Move the top border up while its row still holds black pixels.
      boolean topResult = true;
      while ((topResult || !foundOnTop) && top >= 0) {
        topResult = hasBlackRun(left, right, top, true);
        if (topResult) {
          top--;
          foundOnTop = true;
          foundOnBorder = true;
        } else if (!foundOnTop) {
          top--;
        }
      }
      if (top < 0) {
        sizeExceeded = true;
        break;
      }
    }
    if (sizeExceeded) {
      throw NotFoundException.getNotFoundInstance();
    }
    // The rectangle's width bounds the diagonal probes at all four corners.
    int maxSize = right - left;
    // Bottom left corner.
    ResultPoint point1 = null;
    // Each try cuts the corner with a diagonal one step further in; dim 1 joins (left, bottom-1)
    // and (left+1, bottom).
    for (int dim = 1; point1 == null && dim < maxSize; dim++) {
      point1 = sampleLineEdge(left, bottom - dim, left + dim, bottom);
    }
    if (point1 == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    // Top left corner.
    ResultPoint point2 = null;
    for (int dim = 1; point2 == null && dim < maxSize; dim++) {
      point2 = sampleLineEdge(left, top + dim, left + dim, top);
    }
    if (point2 == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    // Top right corner.
    ResultPoint point3 = null;
    for (int dim = 1; point3 == null && dim < maxSize; dim++) {
      point3 = sampleLineEdge(right, top + dim, right - dim, top);
    }
    if (point3 == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    // Bottom right corner.
    ResultPoint point4 = null;
    for (int dim = 1; point4 == null && dim < maxSize; dim++) {
      point4 = sampleLineEdge(right, bottom - dim, right - dim, bottom);
    }
    if (point4 == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    // x0,y0 is the bottom-right corner, xf,yf bottom-left, x1,y1 top-right and x2,y2 top-left.
    float x0 = point4.getX();
    float y0 = point4.getY();
    float xf = point1.getX();
    float yf = point1.getY();
    float x1 = point3.getX();
    float y1 = point3.getY();
    float x2 = point2.getX();
    float y2 = point2.getY();
    // Shift each corner by one pixel, depending on which half of the image the last corner lies in.
    if (x0 < width / 2.0f) {
      // Both branches return top-left, bottom-left, top-right and bottom-right in that order; only
      // the directions of the one-pixel moves differ.
      return new ResultPoint[] {
          new ResultPoint(x2 - 1, y2 + 1),
          new ResultPoint(xf + 1, yf + 1),
          new ResultPoint(x1 - 1, y1 - 1),
          new ResultPoint(x0 + 1, y0 - 1) };
    }
    return new ResultPoint[] {
        new ResultPoint(x2 + 1, y2 + 1),
        new ResultPoint(xf + 1, yf - 1),
        new ResultPoint(x1 - 1, y1 + 1),
        new ResultPoint(x0 - 1, y0 - 1) };
  }

  /**
   * Walks the line from (left, right) to (top, bottom) and returns the first black pixel on it,
   * or {@code null} if there is none.
   */
  public ResultPoint sampleLineEdge(float left, float right, float top, float bottom) {
    // Each axis advances by its delta divided by the rounded distance, and i stops below distance,
    // so the end point itself is never sampled. For example, a distance of 5 from (10,20) to
    // (13,16) gives steps of 0.6 and -0.8. A zero distance runs no steps and returns null.
    int distance = MathUtils.round(MathUtils.distance(left, right, top, bottom));
    float x = (top - left) / distance;
    float y = (bottom - right) / distance;
    for (int i = 0; i < distance; i++) {
      int value1 = MathUtils.round(left + i * x);
      int value2 = MathUtils.round(right + i * y);
      if (((BitMatrix) this.imageOrFormat).get(value1, value2)) {
        return new ResultPoint(value1, value2);
      }
    }
    return null;
  }

  /**
   * Both ends of start..end are included, and the scan returns at the first set pixel.
   */
  public boolean hasBlackRun(int start, int end, int otherAxis, boolean horizontal) {
    BitMatrix bitGrid = (BitMatrix) this.imageOrFormat;
    if (horizontal) {
      // Scan the row at otherAxis.
      for (int dim = start; dim <= end; dim++) {
        if (bitGrid.get(dim, otherAxis)) {
          return true;
        }
      }
      return false;
    }
    // Scan the column at otherAxis.
    for (int dim = start; dim <= end; dim++) {
      if (bitGrid.get(otherAxis, dim)) {
        return true;
      }
    }
    return false;
  }
}
