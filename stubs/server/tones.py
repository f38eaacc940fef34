# Makes the short tracks that stand in for music: the two bundled with the app (src/main/assets/music)
# and the three the stand-in server offers for download (data/materials.example/audio). Each is sine
# tones (one note, or a few in turn): the bundled two last the 14 s that the app's music lists give them,
# the others two seconds. They are written as WAV by python's wave module and
# encoded to 32 kbit/s mono MP3 by lame (Debian package "lame").
#   cd stubs/server && python3 tones.py
import math
import os
import struct
import subprocess
import wave

RATE = 22050


def tone(path, notes, secs=2.0):
    n = int(secs * RATE)
    per = n // len(notes)
    frames = bytearray()
    for i in range(n):
        f = notes[min(i // per, len(notes) - 1)]
        k = i % per
        env = min(1.0, k / 400.0, (per - k) / 400.0)
        frames += struct.pack('<h', int(12000 * env * math.sin(2 * math.pi * f * i / RATE)))
    wav = path[:-4] + '.wav'
    w = wave.open(wav, 'wb')
    w.setnchannels(1)
    w.setsampwidth(2)
    w.setframerate(RATE)
    w.writeframes(bytes(frames))
    w.close()
    subprocess.check_call(['lame', '--quiet', '-m', 'm', '-b', '32', wav, path])
    os.remove(wav)


assets = '../../src/main/assets/music/'
audio = 'data/materials.example/audio/'
tone(assets + 'At_The_Fair.mp3', [523.25, 659.25, 783.99, 1046.5], 14.0)
tone(assets + 'Lukewarm_Banjo.mp3', [329.63, 392.0, 329.63, 261.63], 14.0)
tone(audio + 'Morning_Bell.mp3', [880.0])
tone(audio + 'Low_Hum.mp3', [110.0, 146.83])
tone(audio + 'Two_Notes.mp3', [440.0, 554.37])
