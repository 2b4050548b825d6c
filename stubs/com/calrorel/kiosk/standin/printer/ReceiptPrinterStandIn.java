/*
 * Stand-in for the network receipt printer (ESC/POS over raw TCP, port 9100 on a real one). It
 * listens on loopback, on the port that the system property standin.printer.port gives (0: any
 * free port; see port()), decodes what it receives and saves each page as a PNG in the folder
 * standin.printer.dir (default target/printer): raster bands (GS v 0 m xL xH yL yH data), text
 * lines (CP866, ended by LF), line and dot feeds (ESC d n, ESC J n), initialise (ESC @) and cut
 * (GS V m [n]), which ends the page; a connection that closes also ends its page. Other ESC and GS
 * commands are skipped with their parameter byte.
 */
package com.calrorel.kiosk.standin.printer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public final class ReceiptPrinterStandIn implements AutoCloseable {
    private static final int TEXT_ROWS = 24;

    private final ServerSocket server;
    private final File folder;
    private final List<File> pages = new ArrayList<>();
    private final List<byte[]> rows = new ArrayList<>();
    private int widthBytes = 72;

    /** Starts the printer from the settings. */
    public static ReceiptPrinterStandIn start() throws IOException {
        return new ReceiptPrinterStandIn(Integer.getInteger("standin.printer.port", 0),
                new File(System.getProperty("standin.printer.dir", "target/printer")));
    }

    public ReceiptPrinterStandIn(int port, File folder) throws IOException {
        this.folder = folder;
        this.server = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "receipt-printer");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The pages saved so far. */
    public synchronized List<File> pages() {
        return new ArrayList<>(pages);
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                decode(new BufferedInputStream(socket.getInputStream()));
            } catch (IOException e) {
                // closed server or a broken connection: the page so far is kept below
            }
            synchronized (this) {
                finishPage();
            }
        }
    }

    private void decode(InputStream in) throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            synchronized (this) {
                if (b == 0x1B) {
                    int command = next(in);
                    if (command == '@') {
                        text.reset();
                    } else if (command == 'd') {
                        blank(next(in) * TEXT_ROWS);
                    } else if (command == 'J') {
                        blank(next(in));
                    } else if (command != '2') {
                        next(in);
                    }
                } else if (b == 0x1D) {
                    int command = next(in);
                    if (command == 'v') {
                        next(in);
                        next(in);
                        int width = next(in) | next(in) << 8;
                        int height = next(in) | next(in) << 8;
                        for (int row = 0; row < height; row++) {
                            byte[] line = new byte[width];
                            for (int i = 0; i < width; i++) line[i] = (byte) next(in);
                            rows.add(line);
                        }
                    } else if (command == 'V') {
                        int mode = next(in);
                        if (mode == 65 || mode == 66) blank(next(in));
                        flushText(text);
                        finishPage();
                    } else {
                        next(in);
                    }
                } else if (b == '\n') {
                    flushText(text);
                    if (text.size() == 0) blank(0);
                } else if (b >= 0x20) {
                    text.write(b);
                }
            }
        }
        synchronized (this) {
            flushText(text);
        }
    }

    private static int next(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) throw new EOFException("command cut short");
        return b;
    }

    private void blank(int count) {
        for (int i = 0; i < count; i++) rows.add(new byte[0]);
    }

    /** Draws a text line into raster rows across the page width. */
    private void flushText(ByteArrayOutputStream text) {
        if (text.size() == 0) return;
        String line = new String(text.toByteArray(), Charset.forName("CP866"));
        text.reset();
        BufferedImage image = new BufferedImage(widthBytes * 8, TEXT_ROWS, BufferedImage.TYPE_BYTE_BINARY);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), TEXT_ROWS);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 20));
        g.drawString(line, 0, 19);
        g.dispose();
        for (int y = 0; y < TEXT_ROWS; y++) {
            byte[] row = new byte[widthBytes];
            for (int x = 0; x < widthBytes * 8; x++) {
                if ((image.getRGB(x, y) & 0xFFFFFF) == 0) row[x >> 3] |= (byte) (0x80 >> (x & 7));
            }
            rows.add(row);
        }
    }

    /** Saves the rows received since the last page as a black-on-white PNG. */
    private void finishPage() {
        if (rows.isEmpty()) return;
        int width = widthBytes;
        for (byte[] row : rows) width = Math.max(width, row.length);
        BufferedImage image = new BufferedImage(width * 8, rows.size(), BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < rows.size(); y++) {
            byte[] row = rows.get(y);
            for (int x = 0; x < width * 8; x++) {
                boolean black = (x >> 3) < row.length && (row[x >> 3] & (0x80 >> (x & 7))) != 0;
                image.setRGB(x, y, black ? 0x000000 : 0xFFFFFF);
            }
        }
        rows.clear();
        folder.mkdirs();
        File file = new File(folder, String.format("receipt-%03d.png", pages.size() + 1));
        try {
            ImageIO.write(image, "png", file);
            pages.add(file);
            System.out.println("receipt printer stand-in: page saved to " + file.getAbsolutePath());
        } catch (IOException e) {
            System.out.println("receipt printer stand-in: page not saved: " + e.getMessage());
        }
    }
}
