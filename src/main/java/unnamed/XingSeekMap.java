/*
 * Maps between byte positions and playback time using a table of 100 entries, where entry i holds
 * the byte offset at i percent of the duration, scaled to 0..256 of dataSize. getTimeUsForPosition
 * and getSeekPoints invert each other by interpolating linearly between neighbouring entries.
 * Without a table the map reports itself unseekable, gives time zero for every position, and sends
 * every seek to the first byte after the first frame.
 */
package unnamed;

public final class XingSeekMap implements PositionSeeker {

    public final long dataStart;
    public final int frameSize;
    public final long durationUs;
    public final int bitrateFrames;
    public final long dataSize;

    public final long[] tableOfContents;
    public final long dataEnd;

    public XingSeekMap(
            long dataStart,
            int frameSize,
            long durationUs,
            int bitrateFrames,
            long dataSize,
            long[] tableOfContents) {
        this.dataStart = dataStart;
        this.frameSize = frameSize;
        this.durationUs = durationUs;
        this.bitrateFrames = bitrateFrames;
        this.dataSize = dataSize;
        this.tableOfContents = tableOfContents;
        // A dataSize of -1 means the size is unknown, so the end is unknown too.
        dataEnd = dataSize != -1L ? (dataStart + dataSize) : -1L;
    }

    @Override
    public long getDataEnd() {
        return dataEnd;
    }

    @Override
    public boolean isSeekable() {
        return tableOfContents != null;
    }

    @Override
    public long getTimeUsForPosition(long position) {
        long positionOffset = position - dataStart;
        // Positions inside the first frame, or before dataStart, map to time zero.
        if (!isSeekable() || positionOffset <= frameSize) {
            return 0L;
        }
        tableOfContents.getClass();
        // Scales the offset into the table's 0..256 range; for example, offset 5000 of dataSize
        // 10000 gives 128. The index the search returns is then treated as a whole percent of
        // durationUs.
        double scaledPosition = (positionOffset * 256.0) / dataSize;
        int prevTableIndex =
                MediaUtil.binarySearchFloor(tableOfContents, (long) scaledPosition, true);

        long prevTimeUs = (durationUs * prevTableIndex) / 100;
        long nextTimeUs = durationUs * (prevTableIndex + 1) / 100;

        long prevScaledPosition = tableOfContents[prevTableIndex];
        // The last entry, index 99, interpolates toward 256, which is the end of the data.
        long nextScaledPosition =
                prevTableIndex == 99
                        ? 256L
                        : tableOfContents[prevTableIndex + 1];
        // Equal neighbouring entries would divide by zero, so the fraction falls back to 0 and the
        // earlier time is returned.
        double interpolatedSampleOffsetFraction =
                (prevScaledPosition == nextScaledPosition)
                        ? 0
                        : (scaledPosition - prevScaledPosition)
                        / (nextScaledPosition - prevScaledPosition);

        return prevTimeUs + Math.round(interpolatedSampleOffsetFraction * (nextTimeUs - prevTimeUs));
    }

    @Override
    public SeekPointPair getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            PlaybackPosition startPoint = new PlaybackPosition(0L, dataStart + frameSize);
            return new SeekPointPair(startPoint, startPoint);
        }

        // Clamping keeps percentProgress within 0..100. For example, 37.5% uses entries 37 and 38
        // and lands halfway between their scaled positions.
        timeUs = MediaUtil.constrainValue(timeUs, 0L, durationUs);
        double percentProgress = (timeUs * 100d) / durationUs;
        double scaledPosition;
        if (percentProgress <= 0) {
            scaledPosition = 0;
        } else if (percentProgress >= 100) {
            scaledPosition = 256.0;
        } else {
            int prevPointIndex = (int) percentProgress;
            tableOfContents.getClass();
            double prevPointPosition = tableOfContents[prevPointIndex];
            double nextPointPosition =
                    (prevPointIndex == 99)
                            ? 256.0
                            : tableOfContents[prevPointIndex + 1];
            scaledPosition =
                    prevPointPosition + (percentProgress - prevPointIndex) * (nextPointPosition - prevPointPosition);
        }

        // Converts back from the 0..256 scale to bytes. The offset is held between frameSize and
        // the last data byte, and the same point is returned as both seek points.
        long positionOffset = Math.round((scaledPosition / 256.0) * dataSize);
        positionOffset = MediaUtil.constrainValue(positionOffset, frameSize, dataSize - 1);

        PlaybackPosition seekPoint = new PlaybackPosition(timeUs, dataStart + positionOffset);
        return new SeekPointPair(seekPoint, seekPoint);
    }

    @Override
    public int getFrameCount() {
        return bitrateFrames;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
