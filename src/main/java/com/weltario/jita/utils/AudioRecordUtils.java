/*
 * Records mono 16-bit PCM at 44100 Hz from the microphone into a timestamped .wav file under the
 * app's records directory. startRecord opens the file, reserves a 44-byte header and starts a
 * thread that copies audio buffers into it while isRecording holds. stopRecord clears the flag and
 * waits for that thread to write the real header and close the file, then stops and releases the
 * AudioRecord.
 */
package com.weltario.jita.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 录音：麦克风录成 app 文件目录 records 下的一个新 wav 文件
 */
public class AudioRecordUtils {

    private static final int SAMPLE_RATE = 44100;

    private static AudioRecordUtils instance;

    private Context mContext;
    private AudioRecord mAudioRecord;
    private Thread mThread;
    private volatile boolean isRecording;

    public static synchronized AudioRecordUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecordUtils();
        }
        // The application context is kept so the singleton holds no activity; each call replaces
        // it.
        instance.mContext = context.getApplicationContext();
        return instance;
    }

    /**
     * 录音文件所在的目录
     */
    public static File getRecordDir(Context context) {
        File dir = new File(context.getFilesDir(), "records");
        dir.mkdirs();
        return dir;
    }

    public void startRecord() {
        if (isRecording) {
            return;
        }
        File file = new File(getRecordDir(mContext), new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".wav");
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            RandomAccessFile out = new RandomAccessFile(file, "rw");
            // 先留出 wav 文件头，录完再写入长度
            out.write(new byte[44]);
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            mAudioRecord.startRecording();
            isRecording = true;
            // The thread captures this local copy because stopRecord nulls mAudioRecord once the
            // thread has finished.
            AudioRecord audioRecord = mAudioRecord;
            mThread = new Thread(() -> {
                byte[] buffer = new byte[bufferSize];
                try {
                    // isRecording is volatile so the flag cleared on the caller's thread is seen
                    // here; the loop ends after the read in progress returns.
                    while (isRecording) {
                        int read = audioRecord.read(buffer, 0, bufferSize);
                        if (read > 0) {
                            out.write(buffer, 0, read);
                        }
                    }
                    writeWavHeader(out);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
            mThread.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束录音并保存文件
     */
    public void stopRecord() {
        if (!isRecording) {
            return;
        }
        isRecording = false;
        try {
            // Joining first ensures the last read and the header write finish before the
            // AudioRecord is stopped and released.
            mThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mAudioRecord.stop();
        mAudioRecord.release();
        mAudioRecord = null;
    }

    /**
     * 44 字节的 wav 文件头：单声道 16 位 PCM
     */
    private static void writeWavHeader(RandomAccessFile out) throws IOException {
        // Data length is the file length minus the reserved header; one second of audio is 44100
        // samples × 2 bytes = 88200 bytes.
        int dataSize = (int) out.length() - 44;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // In order: RIFF size 36 + dataSize, fmt chunk size 16, format 1 (PCM), 1 channel, the
        // sample rate, byte rate 44100 × 2 = 88200, block align 2, 16 bits per sample, then the
        // data size.
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(dataSize);
        out.seek(0);
        out.write(header.array());
    }
}
