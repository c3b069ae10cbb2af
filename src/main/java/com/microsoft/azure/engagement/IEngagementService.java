/*
 * Defines the Binder IPC contract for an engagement service: the interface methods, a Stub that
 * runs in the service process and turns incoming transactions back into method calls, and a Proxy
 * that turns client calls into Parcels. asInterface decides whether a caller gets the Stub object
 * directly (same process) or a Proxy wrapping a remote binder. Stub and Proxy share the DESCRIPTOR
 * token and the TRANSACTION_ codes, and each proxy method must write its arguments in exactly the
 * order the matching onTransact case reads them. Every call except getDeviceId is sent one-way, so
 * the caller gets no reply and does not wait for the implementation to finish.
 */
package com.microsoft.azure.engagement;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because a call made through the Proxy crosses a process
 * boundary and can fail in the Binder transport.
 */
public interface IEngagementService extends IInterface {

	// EngagementActivity

	void startActivity(String activityName, Bundle properties) throws RemoteException;

	void endActivity() throws RemoteException;

	// EngagementJob

	void startJob(String jobName, Bundle properties) throws RemoteException;

	void endJob(String jobName) throws RemoteException;

	// EngagementEvent

	void sendEvent(String eventPath, Bundle properties) throws RemoteException;

	void sendSessionEvent(String eventPath, Bundle properties) throws RemoteException;

	void sendJobEvent(String jobName, String eventPath, Bundle properties) throws RemoteException;

	// EngagementError

	void sendError(String errorPath, Bundle properties) throws RemoteException;

	void sendSessionError(String errorPath, Bundle properties) throws RemoteException;

	void sendJobError(String jobName, String errorPath, Bundle properties) throws RemoteException;

	// Other methods

	String getDeviceId() throws RemoteException;

	void sendAppInfo(Bundle properties) throws RemoteException;

	/**
	 * The three strings travel in the order messageID, originApp, originUUID, followed by a
	 * presence flag and then the optional bundle.
	 */
	void sendReachFeedback(String messageID, String originApp, String originUUID, Bundle properties) throws RemoteException;

	void registerNativePush(EngagementNativePushToken token) throws RemoteException;

	/**
	 * Although it returns nothing, this travels as a one-way transaction carrying only
	 * expectedToken, like the other void methods.
	 */
	void getMessage(String expectedToken) throws RemoteException;

	/**
	 * The configuration is a Parcelable and is sent after an int flag that marks whether it is
	 * null.
	 */
	void init(EngagementConfiguration configuration) throws RemoteException;

	/**
	 * A service-side implementation extends this class and supplies the interface methods; the
	 * Binder base class hands each incoming transaction to onTransact.
	 */
	abstract class Stub extends Binder implements IEngagementService {

		/**
		 * Written as the interface token at the start of every proxy call and checked by
		 * enforceInterface on the stub side, so both processes must use the same value or every
		 * call is rejected; it is also the key used by queryLocalInterface.
		 */
		private static final String DESCRIPTOR = "com.microsoft.azure.engagement.IEngagementService";

		public Stub() {
			// Registers this object under DESCRIPTOR so that queryLocalInterface on this binder
			// returns it, which is what lets asInterface skip the Proxy within one process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns null for a null binder, the Stub itself when the binder lives in this process
		 * (calls then become plain Java calls with no parceling), and otherwise a new Proxy over
		 * the remote binder.
		 */
		public static IEngagementService asInterface(IBinder remote) {
			//noinspection SimplifiableIfStatement
			if (remote == null) {
				return null;
			} else {
				IInterface i = remote.queryLocalInterface(DESCRIPTOR);
				return (i != null && i instanceof IEngagementService)
						? ((IEngagementService) i)
						: new IEngagementService.Stub.Proxy(remote);
			}
		}

		public IBinder asBinder() {
			return this;
		}

		/**
		 * Each case checks the token, reads arguments in the same order the Proxy wrote them, and
		 * calls the implementation; returning true marks the code as handled. Only getDeviceId
		 * writes into reply; the other calls arrive one-way, so reply is not used for them.
		 */
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			boolean returnValue;
			switch (code) {
				case TRANSACTION_init:
					data.enforceInterface(DESCRIPTOR);
					// An int flag precedes each nullable Parcelable: zero means null and nothing
					// more is read, nonzero means the object body follows. For example, a proxy
					// passing a null configuration writes 0, so readInt returns 0 and init
					// receives null.
					EngagementConfiguration configuration = data.readInt() != 0 ? EngagementConfiguration.CREATOR.createFromParcel(data) : null;
					init(configuration);
					returnValue = true;
					break;
				case TRANSACTION_startActivity:
					data.enforceInterface(DESCRIPTOR);
					String activityName = data.readString();
					// properties is declared here and reused by later cases because all cases of a
					// switch share one scope.
					Bundle properties = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
					startActivity(activityName, properties);
					returnValue = true;
					break;
				case TRANSACTION_endActivity:
					data.enforceInterface(DESCRIPTOR);
					endActivity();
					returnValue = true;
					break;
				case TRANSACTION_startJob:
					data.enforceInterface(DESCRIPTOR);
					String jobName = data.readString();
					properties = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
					startJob(jobName, properties);
					returnValue = true;
					break;
				case TRANSACTION_endJob:
					data.enforceInterface(DESCRIPTOR);
					jobName = data.readString();
					endJob(jobName);
					returnValue = true;
					break;
				case TRANSACTION_sendEvent:
					data.enforceInterface(DESCRIPTOR);
					String eventPath = data.readString();
					properties = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
					sendEvent(eventPath, properties);
					returnValue = true;
					break;
				case TRANSACTION_sendSessionEvent:
					data.enforceInterface(DESCRIPTOR);
					eventPath = data.readString();
					properties = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
					sendSessionEvent(eventPath, properties);
					returnValue = true;
					break;
				case TRANSACTION_sendJobEvent:
					data.enforceInterface(DESCRIPTOR);
					jobName = data.readString();
					eventPath = data.readString();
					properties = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
					sendJobEvent(jobName, eventPath, properties);
					returnValue = true;
					break;
				case TRANSACTION_sendError:
					data.enforceInterface(DESCRIPTOR);
					String errorPath = data.readString();
					properties = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
					sendError(errorPath, properties);
					returnValue = true;
					break;
				case TRANSACTION_sendSessionError:
					data.enforceInterface(DESCRIPTOR);
					errorPath = data.readString();
					properties = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
					sendSessionError(errorPath, properties);
					returnValue = true;
					break;
				case TRANSACTION_sendJobError:
					data.enforceInterface(DESCRIPTOR);
					jobName = data.readString();
					errorPath = data.readString();
					properties = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
					sendJobError(jobName, errorPath, properties);
					returnValue = true;
					break;
				case TRANSACTION_getDeviceId:
					data.enforceInterface(DESCRIPTOR);
					// writeNoException must come before the result because the proxy calls
					// readException first and then readString.
					String result = getDeviceId();
					reply.writeNoException();
					reply.writeString(result);
					returnValue = true;
					break;
				case TRANSACTION_sendAppInfo:
					data.enforceInterface(DESCRIPTOR);
					properties = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
					sendAppInfo(properties);
					returnValue = true;
					break;
				case TRANSACTION_sendReachFeedback:
					data.enforceInterface(DESCRIPTOR);
					String messageID = data.readString();
					String originApp = data.readString();
					String originUUID = data.readString();
					properties = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
					sendReachFeedback(messageID, originApp, originUUID, properties);
					returnValue = true;
					break;
				case TRANSACTION_registerNativePush:
					data.enforceInterface(DESCRIPTOR);
					EngagementNativePushToken nativeToken = data.readInt() != 0 ? EngagementNativePushToken.CREATOR.createFromParcel(data) : null;
					registerNativePush(nativeToken);
					returnValue = true;
					break;
				case TRANSACTION_getMessage:
					data.enforceInterface(DESCRIPTOR);
					String expectedToken = data.readString();
					getMessage(expectedToken);
					returnValue = true;
					break;
				// INTERFACE_TRANSACTION is the framework's query for the interface name; it is
				// answered without enforceInterface since the caller is asking which interface
				// this is.
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					returnValue = true;
					break;
				default:
					// Codes not listed here go to the Binder base class, which handles
					// framework-level transactions or returns false.
					returnValue = super.onTransact(code, data, reply, flags);
			}

			return returnValue;
		}

		/**
		 * Codes are consecutive offsets from FIRST_CALL_TRANSACTION and are shared by Stub and
		 * Proxy; a peer built with different numbering would dispatch calls to the wrong method,
		 * for example init's code landing on startActivity.
		 */
		static final int TRANSACTION_init = (IBinder.FIRST_CALL_TRANSACTION);
		static final int TRANSACTION_startActivity = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_endActivity = (IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_startJob = (IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_endJob = (IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_sendEvent = (IBinder.FIRST_CALL_TRANSACTION + 5);
		static final int TRANSACTION_sendSessionEvent = (IBinder.FIRST_CALL_TRANSACTION + 6);
		static final int TRANSACTION_sendJobEvent = (IBinder.FIRST_CALL_TRANSACTION + 7);
		static final int TRANSACTION_sendError = (IBinder.FIRST_CALL_TRANSACTION + 8);
		static final int TRANSACTION_sendSessionError = (IBinder.FIRST_CALL_TRANSACTION + 9);
		static final int TRANSACTION_sendJobError = (IBinder.FIRST_CALL_TRANSACTION + 10);
		static final int TRANSACTION_getDeviceId = (IBinder.FIRST_CALL_TRANSACTION + 11);
		static final int TRANSACTION_sendAppInfo = (IBinder.FIRST_CALL_TRANSACTION + 12);
		static final int TRANSACTION_sendReachFeedback = (IBinder.FIRST_CALL_TRANSACTION + 13);
		static final int TRANSACTION_registerNativePush = (IBinder.FIRST_CALL_TRANSACTION + 14);
		static final int TRANSACTION_getMessage = (IBinder.FIRST_CALL_TRANSACTION + 15);

		/**
		 * Client-side implementation: each method takes a pooled Parcel, writes the token and
		 * arguments, transacts, and recycles the Parcel in finally so it is returned to the pool
		 * even when transact throws.
		 */
		static class Proxy implements IEngagementService {
			/**
			 * The remote service's binder; it is returned by asBinder so the proxy can be passed
			 * on or linked to death notifications.
			 */
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			public void init(EngagementConfiguration configuration) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					// The token is written first because the stub's enforceInterface reads it
					// before any argument.
					_data.writeInterfaceToken(DESCRIPTOR);
					if (configuration != null) {
						_data.writeInt(1);
						configuration.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					// FLAG_ONEWAY with a null reply parcel makes transact return once the
					// transaction is queued; exceptions thrown by the service implementation are
					// not sent back, and one-way calls on the same binder are delivered in the
					// order they were sent.
					mRemote.transact(Stub.TRANSACTION_init, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			public void startActivity(String activityName, Bundle properties) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Name first, then the presence flag, then the bundle body; this mirrors the
					// reads in the startActivity case of onTransact.
					_data.writeString(activityName);
					if (properties != null) {
						_data.writeInt(1);
						// Flag 0 means the bundle is written as a plain argument, not as a return
						// value.
						properties.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_startActivity, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			public void endActivity() throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_endActivity, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			public void startJob(String jobName, Bundle properties) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(jobName);
					if (properties != null) {
						_data.writeInt(1);
						properties.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_startJob, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			public void endJob(String jobName) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(jobName);
					// Only the job name is sent; no properties travel with this call.
					mRemote.transact(Stub.TRANSACTION_endJob, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			public void sendEvent(String eventPath, Bundle properties) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(eventPath);
					if (properties != null) {
						_data.writeInt(1);
						properties.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_sendEvent, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			public void sendSessionEvent(String eventPath, Bundle properties) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(eventPath);
					if (properties != null) {
						_data.writeInt(1);
						properties.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_sendSessionEvent, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			public void sendJobEvent(String jobName, String eventPath, Bundle properties) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// jobName is written before eventPath; since both are strings, swapping them
					// here or in onTransact would raise no error but the stub would receive the
					// values exchanged.
					_data.writeString(jobName);
					_data.writeString(eventPath);
					if (properties != null) {
						_data.writeInt(1);
						properties.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_sendJobEvent, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			public void sendError(String errorPath, Bundle properties) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(errorPath);
					if (properties != null) {
						_data.writeInt(1);
						properties.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_sendError, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			public void sendSessionError(String errorPath, Bundle properties) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(errorPath);
					if (properties != null) {
						_data.writeInt(1);
						properties.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_sendSessionError, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			public void sendJobError(String jobName, String errorPath, Bundle properties) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(jobName);
					_data.writeString(errorPath);
					if (properties != null) {
						_data.writeInt(1);
						properties.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_sendJobError, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			/**
			 * The only synchronous call: flags 0 and a reply parcel make transact block until the
			 * service has run getDeviceId and written its answer.
			 */
			public String getDeviceId() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_getDeviceId, _data, _reply, 0);
					// Rethrows on this side any exception the stub recorded in the reply; when
					// none was recorded, the device id string follows.
					_reply.readException();
					String _result = _reply.readString();
					return _result;
				} finally {
					// Both parcels are recycled in finally, so neither leaks when the transaction
					// or readException throws.
					_reply.recycle();
					_data.recycle();
				}
			}

			public void sendAppInfo(Bundle properties) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Only the optional bundle is sent, preceded by its presence flag, with no
					// other string argument.
					if (properties != null) {
						_data.writeInt(1);
						properties.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_sendAppInfo, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			public void sendReachFeedback(String messageID, String originApp, String originUUID, Bundle properties) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(messageID);
					_data.writeString(originApp);
					_data.writeString(originUUID);
					if (properties != null) {
						_data.writeInt(1);
						properties.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_sendReachFeedback, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			public void registerNativePush(EngagementNativePushToken nativeToken) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if (nativeToken != null) {
						_data.writeInt(1);
						// The token is written with its own Parcelable writer and read back on the
						// stub side through EngagementNativePushToken.CREATOR.
						nativeToken.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_registerNativePush, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			public void getMessage(String expectedToken) throws RemoteException {
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Only the expected token string follows the interface token, and no reply
					// parcel is requested.
					_data.writeString(expectedToken);
					mRemote.transact(Stub.TRANSACTION_getMessage, _data, null, FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}
		}
	}
}
