# Makes the tiny GIFs that stand in for GIF stickers: the one bundled with the app
# (src/main/assets/gif/local), the online store's two (data/materials.example/gif) and the two Giphy
# stickers (data/media.giphy.com). Each is one frame of one solid colour, 16 x 16, written by the
# small GIF89a encoder below (a two-colour table and LZW-coded pixels).
#   cd stubs/server && python3 gifs.py
import os
import struct


def lzw(pixels, min_size):
    clear, end = 1 << min_size, (1 << min_size) + 1
    table = {(i,): i for i in range(clear)}
    size, nxt = min_size + 1, end + 1
    codes = [(clear, size)]
    w = ()
    for p in pixels:
        wc = w + (p,)
        if wc in table:
            w = wc
            continue
        codes.append((table[w], size))
        if nxt < 4096:
            table[wc] = nxt
            nxt += 1
            if nxt > (1 << size) and size < 12:
                size += 1
        w = (p,)
    codes.append((table[w], size))
    codes.append((end, size))
    out, acc, bits = bytearray(), 0, 0
    for code, n in codes:
        acc |= code << bits
        bits += n
        while bits >= 8:
            out.append(acc & 0xff)
            acc >>= 8
            bits -= 8
    if bits:
        out.append(acc & 0xff)
    return bytes(out)


def gif(path, rgb, w=16, h=16):
    data = lzw([0] * (w * h), 2)
    blocks = b''.join(bytes([len(data[i:i + 255])]) + data[i:i + 255] for i in range(0, len(data), 255))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(b'GIF89a' + struct.pack('<HHBBB', w, h, 0x80, 0, 0))
        f.write(bytes(rgb) + b'\x00\x00\x00')
        f.write(b'\x2c' + struct.pack('<HHHHB', 0, 0, w, h, 0))
        f.write(b'\x02' + blocks + b'\x00\x3b')


gif('../../src/main/assets/gif/local/smile.gif', (255, 193, 7))
gif('data/materials.example/gif/wave.gif', (33, 150, 243))
gif('data/materials.example/gif/party.gif', (233, 30, 99))
gif('data/media.giphy.com/media/standin-cat/200w.gif', (76, 175, 80))
gif('data/media.giphy.com/media/standin-dog/200w.gif', (121, 85, 72))
