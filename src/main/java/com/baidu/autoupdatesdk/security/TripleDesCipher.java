/*
 * Encrypts and decrypts byte arrays with Triple DES in CBC mode. The constructor turns a password
 * into a DESede secret key once. Each encrypt or decrypt call then builds a fresh Cipher and uses
 * the first 8 bytes of that key as the IV, so the two directions agree only when both objects were
 * built from the same password bytes.
 */
package com.baidu.autoupdatesdk.security;

import com.baidu.autoupdatesdk.utils.Logger;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TripleDesCipher
{
	private String transformation = "DESede/CBC/PKCS7Padding";
	private SecretKey secretKey;
	private SecretKeyFactory keyFactory;
	private KeySpec keySpec;

	/**
	 * 构造
	 * 
	 * @param password 密钥
	 */
	public TripleDesCipher(byte[] password)
	{
		initKey(password);
	}

	/**
	 * Failures here are only logged and leave secretKey null, so encrypt and decrypt then throw
	 * NullPointerException on their first line.
	 */
	private void initKey(byte[] password)
	{
		try
		{
			keyFactory = SecretKeyFactory.getInstance("DESede");
			keySpec = new DESedeKeySpec(padKey(password));
			secretKey = keyFactory.generateSecret(keySpec);
		}
		catch (InvalidKeyException e)
		{
			Logger.error(e.getMessage());
		}
		catch (InvalidKeySpecException e)
		{
			Logger.error(e.getMessage());
		}
		catch (NoSuchAlgorithmException e)
		{
			Logger.error(e.getMessage());
		}
	}

	/**
	 * The key must hold at least 8 bytes. The encoded DESede key holds 24, so the IV is the same
	 * on every call made with one key.
	 */
	private static IvParameterSpec makeIv(byte[] key)
	{
		byte iv[] = new byte[8];
		System.arraycopy(key, 0, iv, 0, 8);
		return new IvParameterSpec(iv);
	}

	/**
	 * Zero-fills a short key to the 24 bytes DESedeKeySpec reads; for example, a 16-byte password
	 * gets 8 zero bytes appended. Keys of 24 bytes or more are returned as given.
	 */
	private byte[] padKey(byte[] key)
	{
		int keyLen = key.length;
		byte[] temp;
		if (key.length < 24)
		{
			temp = new byte[24];
			byte[] filler = new byte[24 - keyLen];
			for (int i = 0; i < filler.length; i++)
				filler[i] = 0;
			System.arraycopy(key, 0, temp, 0, keyLen);
			System.arraycopy(filler, 0, temp, keyLen, filler.length);
			return temp;
		}
		return key;
	}

	public byte[] decrypt(byte[] cipherText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{
		IvParameterSpec iv = makeIv(secretKey.getEncoded());
		Cipher cipher = Cipher.getInstance(this.transformation);
		cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
		return cipher.doFinal(cipherText);
	}

	public byte[] encrypt(byte[] plainText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{
		IvParameterSpec iv = makeIv(secretKey.getEncoded());
		Cipher cipher = Cipher.getInstance(this.transformation);
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
		return cipher.doFinal(plainText);
	}
}
