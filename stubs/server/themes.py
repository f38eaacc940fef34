# Makes the themes that the stand-in server offers (data/exampleco.example/theme): for each folder of
# themes/ (a theme's config.json and its effects' JSON files) it draws the theme's pictures (icon,
# textures) as small one-colour PNGs into that folder, zips the folder into theme/NAME.zip, and draws
# the theme's icon and preview picture for the list (theme/icon, theme/image). The list itself is
# data/exampleco.example/Material_library/public/V1/SuperVideo/getGroupThemes/statue=1.
#   cd stubs/server && python3 themes.py
import os
import struct
import zipfile
import zlib

OUT = 'data/exampleco.example/theme'
COLOURS = {'Sunny': (0xFF, 0xB3, 0x00), 'Rain': (0x42, 0x7E, 0xB8)}
# the pictures each theme's JSON files name, beside them
PICTURES = {'Sunny': ['icon.png'], 'Rain': ['icon.png', 'drops/drops_icon.png', 'drops/drops.png', 'mask/window.png']}


def png(path, w, h, rgb):
    raw = b''.join(b'\x00' + bytes(rgb + (0xFF,)) * w for _ in range(h))

    def chunk(kind, data):
        return (struct.pack('>I', len(data)) + kind + data
                + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff))
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


for d in ('icon', 'image'):
    os.makedirs(os.path.join(OUT, d), exist_ok=True)
for name, rgb in sorted(COLOURS.items()):
    folder = os.path.join('themes', name)
    for picture in PICTURES[name]:
        png(os.path.join(folder, picture), 16, 16, rgb)
    with zipfile.ZipFile(os.path.join(OUT, name + '.zip'), 'w', zipfile.ZIP_DEFLATED) as z:
        for root, dirs, files in sorted(os.walk(folder)):
            dirs.sort()
            for f in sorted(files):
                path = os.path.join(root, f)
                info = zipfile.ZipInfo(os.path.relpath(path, folder), (2020, 1, 1, 0, 0, 0))
                info.compress_type = zipfile.ZIP_DEFLATED
                with open(path, 'rb') as src:
                    z.writestr(info, src.read())
    png(os.path.join(OUT, 'icon', name.lower() + '.png'), 16, 16, rgb)
    png(os.path.join(OUT, 'image', name.lower() + '.png'), 32, 18, rgb)
