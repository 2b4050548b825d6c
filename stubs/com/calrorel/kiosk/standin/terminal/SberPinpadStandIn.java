/*
 * Stand-in for the Sber card terminal (pin-pad) behind a PC relay: the relay passes the pin-pad's
 * serial bytes through a TCP port (7790 on a real one). It listens on loopback, on the port that
 * the system property standin.terminal.port gives (0: any free port; see port()), and speaks the
 * pin-pad protocol as the app's driver does (SberMsbDriver over MsbTransport): frames STX, class,
 * escaped (DLE, byte xor 0x40) seq, length, payload and CRC-16 (0x1021, from 0xFFFF, low byte
 * first), ETX; messages kind, 2-byte length, 4-byte id, data, split over frames of 255 bytes.
 * GETREADY (kind 5) answers the state byte; a command (kind 1: request id, 0 0 operation, 40-byte
 * field, amount, 13-byte RRN, trailer) answers the 2-byte completion code and BER-TLV items
 * (0x98 RRN, 0x8C card, 0x89 amount, 0x9D date, 0x8B terminal id, 0x9C slip or report lines).
 * Operations: 1 sale, 3 refund (by RRN, up to what is left of the sale), 13 cancel (a sale of the
 * open batch, by RRN), 7 reconciliation (totals of the batch, then a new batch), 52 status of an
 * earlier request id (its stored answer, or 4311). The terminal keeps a journal of every answered
 * operation. Outcome: a sale whose kopecks are 51 is declined by the bank (4451); a batch of 500
 * operations asks for reconciliation (4130); a reused request id answers 16. The admin switch
 * (setMode, or the property standin.terminal.mode) is APPROVE (the rules), DECLINE (every sale
 * 4451), LOSE_REPLY (the operation is done and journaled but the answer is lost) or BUSY (GETREADY
 * answers 1).
 */
package com.calrorel.kiosk.standin.terminal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SberPinpadStandIn implements AutoCloseable {
    public enum Mode { APPROVE, DECLINE, LOSE_REPLY, BUSY }

    private static final int STX = 2, ETX = 3, DLE = 0x10;
    private static final int CLA_FIRST = 1, CLA_NEXT = 4;
    private static final int KIND_COMMAND = 1, KIND_GETREADY = 5;
    private static final int TAG_RRN = 0x98, TAG_CARD = 0x8C, TAG_AMOUNT = 0x89, TAG_DATE = 0x9D,
            TAG_TERMINAL = 0x8B, TAG_LINE = 0x9C;
    private static final int BATCH_LIMIT = 500;
    private static final String TERMINAL_ID = "00847301";

    /** One answered operation. */
    public static final class Operation {
        public final String requestId;
        public final int op;
        public final long amount;
        public final String rrn;
        public final int code;
        final byte[] answer;
        long refunded;
        boolean cancelled;
        boolean inBatch = true;

        Operation(String requestId, int op, long amount, String rrn, int code, byte[] answer) {
            this.requestId = requestId;
            this.op = op;
            this.amount = amount;
            this.rrn = rrn;
            this.code = code;
            this.answer = answer;
        }
    }

    private final ServerSocket server;
    private final Map<String, Operation> journal = new LinkedHashMap<>();
    private volatile Mode mode;
    private int nextRrn = 1;
    private int frameSeq;

    /** Starts the terminal from the settings. */
    public static SberPinpadStandIn start() throws IOException {
        return new SberPinpadStandIn(Integer.getInteger("standin.terminal.port", 0),
                Mode.valueOf(System.getProperty("standin.terminal.mode", "APPROVE")));
    }

    public SberPinpadStandIn(int port, Mode mode) throws IOException {
        this.mode = mode;
        this.server = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "sber-pinpad");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The address for the app's terminal relay setting. */
    public String address() {
        return "127.0.0.1:" + port();
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public synchronized List<Operation> journal() {
        return new ArrayList<>(journal.values());
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                talk(socket.getInputStream(), socket.getOutputStream());
            } catch (IOException e) {
                // the relay dropped the connection; wait for the next one
            }
        }
    }

    private void talk(InputStream in, OutputStream out) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            int b = in.read();
            if (b < 0) return;
            if (b != STX) continue;
            int cla = in.read();
            ByteArrayOutputStream escaped = new ByteArrayOutputStream();
            for (int c = in.read(); c != ETX; c = in.read()) {
                if (c < 0) return;
                escaped.write(c);
            }
            byte[] body = unescape(escaped.toByteArray());
            if (body.length < 4 || (body[1] & 0xff) != body.length - 4) continue;
            int crc = (body[body.length - 2] & 0xff) | (body[body.length - 1] & 0xff) << 8;
            if (crc16(Arrays.copyOf(body, body.length - 2)) != crc) continue;
            if (cla == CLA_FIRST) message.reset();
            message.write(body, 2, body.length - 4);
            byte[] m = message.toByteArray();
            if (m.length < 7 || m.length < 7 + ((m[1] & 0xff) | (m[2] & 0xff) << 8)) continue;
            message.reset();
            int kind = m[0] & 0xff;
            long id = le(m, 3, 4);
            byte[] data = Arrays.copyOfRange(m, 7, m.length);
            byte[] answer = kind == KIND_GETREADY ? new byte[]{(byte) (mode == Mode.BUSY ? 1 : 0)} : command(data);
            if (kind == KIND_COMMAND && mode == Mode.LOSE_REPLY) continue;
            out.write(frames(kind, id, answer));
            out.flush();
        }
    }

    /** Runs one command record; the answer is the completion code and the TLV items. */
    synchronized byte[] command(byte[] data) {
        if (data.length < 69) return answer(2000, new ByteArrayOutputStream());
        String requestId = String.format("%08X", le(data, 0, 4));
        int op = data[6] & 0xff;
        byte[] field = Arrays.copyOfRange(data, 7, 47);
        long amount = le(data, 47, 4);
        String rrn = text(Arrays.copyOfRange(data, 51, 64));
        switch (op) {
            case 52: {
                Operation earlier = journal.get(text(field).toUpperCase(Locale.ROOT));
                return earlier != null ? earlier.answer : answer(4311, new ByteArrayOutputStream());
            }
            case 7:
                return reconcile();
            case 1:
            case 3:
            case 13:
                break;
            default:
                return answer(2000, new ByteArrayOutputStream());
        }
        if (journal.containsKey(requestId)) return answer(16, new ByteArrayOutputStream());
        long batch = journal.values().stream().filter(o -> o.inBatch).count();
        int code;
        Operation original = null;
        if (batch >= BATCH_LIMIT) {
            code = 4130;
        } else if (op == 1) {
            code = mode == Mode.DECLINE || amount % 100 == 51 ? 4451 : 0;
        } else {
            for (Operation o : journal.values()) {
                if (o.op == 1 && o.code == 0 && o.rrn.equals(rrn)) original = o;
            }
            boolean allowed = original != null && !original.cancelled && (op == 3
                    ? original.refunded + amount <= original.amount
                    : original.inBatch && original.refunded == 0 && amount == original.amount);
            code = allowed ? 0 : 4402;
        }
        ByteArrayOutputStream items = new ByteArrayOutputStream();
        String newRrn = "";
        if (code == 0) {
            newRrn = op == 13 ? original.rrn : String.format("%012d", nextRrn++);
            if (op == 3) original.refunded += amount;
            if (op == 13) original.cancelled = true;
            String date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date());
            String card = "************" + String.format("%04d", 4000 + nextRrn % 1000);
            tlv(items, TAG_RRN, newRrn);
            tlv(items, TAG_CARD, card);
            tlv(items, TAG_AMOUNT, String.valueOf(amount));
            tlv(items, TAG_DATE, date);
            tlv(items, TAG_TERMINAL, TERMINAL_ID);
            String[] names = {"", "ОПЛАТА", "", "ВОЗВРАТ", "", "", "", "", "", "", "", "", "", "ОТМЕНА"};
            for (String line : new String[]{"ПАО СБЕРБАНК", names[op], "Терминал " + TERMINAL_ID,
                    "Карта " + card, String.format(Locale.ROOT, "Сумма %d.%02d RUB", amount / 100, amount % 100),
                    "RRN " + newRrn, "ОДОБРЕНО"}) {
                tlv(items, TAG_LINE, line);
            }
        }
        byte[] answer = answer(code, items);
        journal.put(requestId, new Operation(requestId, op, amount, newRrn, code, answer));
        return answer;
    }

    private byte[] reconcile() {
        long[] counts = new long[14], sums = new long[14];
        for (Operation o : journal.values()) {
            if (!o.inBatch || o.code != 0) continue;
            counts[o.op]++;
            sums[o.op] += o.amount;
            o.inBatch = false;
        }
        ByteArrayOutputStream items = new ByteArrayOutputStream();
        tlv(items, TAG_LINE, "СВЕРКА ИТОГОВ");
        tlv(items, TAG_LINE, "Терминал " + TERMINAL_ID);
        String[][] rows = {{"1", "Оплата"}, {"3", "Возврат"}, {"13", "Отмена"}};
        for (String[] row : rows) {
            int op = Integer.parseInt(row[0]);
            tlv(items, TAG_LINE, String.format(Locale.ROOT, "%s: %d на %d.%02d RUB", row[1], counts[op], sums[op] / 100, sums[op] % 100));
        }
        tlv(items, TAG_LINE, "ИТОГИ СОВПАЛИ");
        return answer(0, items);
    }

    private static byte[] answer(int code, ByteArrayOutputStream items) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(code & 0xff);
        out.write(code >> 8 & 0xff);
        out.write(0xFF);
        out.write(0xFE);
        out.writeBytes(items.toByteArray());
        return out.toByteArray();
    }

    private static void tlv(ByteArrayOutputStream out, int tag, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.write(tag);
        if (bytes.length < 128) {
            out.write(bytes.length);
        } else {
            out.write(0x81);
            out.write(bytes.length);
        }
        out.writeBytes(bytes);
    }

    private byte[] frames(int kind, long id, byte[] data) {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        message.write(kind);
        message.write(data.length & 0xff);
        message.write(data.length >> 8 & 0xff);
        for (int i = 0; i < 4; i++) message.write((int) (id >>> (8 * i)) & 0xff);
        message.writeBytes(data);
        byte[] m = message.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int start = 0; start < m.length; start += 255) {
            byte[] part = Arrays.copyOfRange(m, start, Math.min(m.length, start + 255));
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            body.write(frameSeq++ & 0xff);
            body.write(part.length);
            body.writeBytes(part);
            int crc = crc16(body.toByteArray());
            body.write(crc & 0xff);
            body.write(crc >> 8);
            out.write(STX);
            out.write(start == 0 ? CLA_FIRST : CLA_NEXT);
            for (byte b : body.toByteArray()) {
                int v = b & 0xff;
                if (v == STX || v == ETX || v == DLE) {
                    out.write(DLE);
                    out.write(v ^ 0x40);
                } else {
                    out.write(v);
                }
            }
            out.write(ETX);
        }
        return out.toByteArray();
    }

    private static byte[] unescape(byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xff;
            out.write(b == DLE && i + 1 < bytes.length ? (bytes[++i] & 0xff) ^ 0x40 : b);
        }
        return out.toByteArray();
    }

    private static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xff) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1 ^ 0x1021) & 0xFFFF : crc << 1 & 0xFFFF;
            }
        }
        return crc;
    }

    private static long le(byte[] bytes, int from, int count) {
        long value = 0;
        for (int i = 0; i < count; i++) value |= (long) (bytes[from + i] & 0xff) << (8 * i);
        return value;
    }

    private static String text(byte[] bytes) {
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) end++;
        return new String(bytes, 0, end, StandardCharsets.US_ASCII);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 1 && args[0].equals("--port") ? Integer.parseInt(args[1]) : Integer.getInteger("standin.terminal.port", 7790);
        SberPinpadStandIn terminal = new SberPinpadStandIn(port, Mode.valueOf(System.getProperty("standin.terminal.mode", "APPROVE")));
        System.out.println("card terminal stand-in on " + terminal.address());
        Thread.currentThread().join();
    }
}
